// Stand-in for the app invitations API: invitations go out as a plain share intent.
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class AppInviteInvitation {
    /**
     * Extra of a result intent holding the ids of the invitations sent.
     */
    public static final String EXTRA_INVITATION_IDS = "com.google.android.gms.appinvite.INVITATION_IDS";

    private AppInviteInvitation() {
    }

    /**
     * The invitation ids carried by a successful result, or an empty array.
     */
    public static String[] getInvitationIds(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return new String[0];
        }
        String[] ids = data.getStringArrayExtra(EXTRA_INVITATION_IDS);
        return ids == null ? new String[0] : ids;
    }

    public static final class IntentBuilder {
        private final CharSequence title;
        private CharSequence message;
        private Uri deepLink;
        private String html;
        private String subject;

        public IntentBuilder(CharSequence title) {
            this.title = title;
        }

        public IntentBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public IntentBuilder setDeepLink(Uri deepLink) {
            this.deepLink = deepLink;
            return this;
        }

        public IntentBuilder setEmailHtmlContent(String html) {
            this.html = html;
            return this;
        }

        public IntentBuilder setEmailSubject(String subject) {
            this.subject = subject;
            return this;
        }

        /**
         * An ACTION_SEND intent with the title, the subject, the message followed by the deep link
         * as text, and the HTML body.
         */
        public Intent build() {
            // In this stub, build() gives a plain ACTION_SEND share intent, unlike the real
            // builder, whose intent opens the Play services invitation screen; here the deep link
            // only travels as text after the message.
            StringBuilder text = new StringBuilder();
            if (message != null) {
                text.append(message);
            }
            if (deepLink != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(deepLink);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            if (subject != null) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            if (html != null) {
                intent.putExtra(Intent.EXTRA_HTML_TEXT, html);
            }
            return intent;
        }
    }
}
