// Stand-in for the ad SDK's load error (renamed): c() gives its message.
package g0;

public class l_2 {
    private final String message;

    public l_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
