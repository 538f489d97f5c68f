// Stand-in for the ad SDK's start-up status (renamed).
package m0;

public class b_2 {
}
