// Stand-in for the mobile ads SDK's ad request: carries no targeting.
package g3;

public class d_2 {
    private d_2() {
    }

    /**
     * Request builder.
     */
    public static class a_2 {
        public d_2 c() {
            return new d_2();
        }
    }
}
