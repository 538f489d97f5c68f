// Stand-in for the ad SDK's ad error (renamed).
package g0;

public class b_2 {
}
