// Stand-in for the ad SDK's full-screen content callback (renamed): dismissed, failed to show, shown.
package g0;

public interface k_2 {
    void b();

    void c(b_2 adError);

    void e();
}
