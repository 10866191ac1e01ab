/*
 * Compile-time int constants for string resource identifiers. A Java compiler copies static final
 * values like these into any code that reads them, so changing one means recompiling that code.
 */
package app.resources;

public final class StringResourceIds {
        public static final int common_google_play_services_unknown_issue = 2131689527;
        public static final int stringId1 = 2131689554;
        public static final int stringId2 = 2131689555;
        public static final int stringId3 = 2131689556;
        public static final int stringId4 = 2131689557;
        public static final int stringId5 = 2131689558;
        public static final int stringId6 = 2131689559;
        public static final int stringId7 = 2131689560;
    }
