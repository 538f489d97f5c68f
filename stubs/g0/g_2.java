// Stand-in for the ad SDK's ad request (renamed) and its builder; a request carries nothing.
package g0;

public class g_2 {
    public static class a_2 {
        public g_2 g() {
            return new g_2();
        }
    }
}
