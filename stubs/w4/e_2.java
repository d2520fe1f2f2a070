// Stand-in for the Play Games leaderboard result types.
package w4;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class e_2 {
    private e_2() {
    }

    /**
     * The result of loading the player's score on one leaderboard.
     */
    public static final class a_2 implements Result {
        private final Status status;
        private final b_2 score;

        public a_2(Status status, b_2 score) {
            this.status = status;
            this.score = score;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        /**
         * Same as getStatus.
         */
        public Status H0() {
            return status;
        }

        /**
         * The player's score, or null when none was submitted.
         */
        public b_2 X() {
            return score;
        }
    }

    /**
     * One leaderboard score.
     */
    public static final class b_2 {
        private final long rawScore;

        public b_2(long rawScore) {
            this.rawScore = rawScore;
        }

        /**
         * The raw score.
         */
        public long V0() {
            return rawScore;
        }
    }
}
