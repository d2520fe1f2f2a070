// Stand-in for the mobile ads SDK's reward listener.
package g3;

public interface l_2 {
    void c(v3.a_2 rewardItem);
}
