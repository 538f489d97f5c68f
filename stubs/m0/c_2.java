// Stand-in for the ad SDK's start-up listener (renamed).
package m0;

public interface c_2 {
    void a(b_2 initializationStatus);
}
