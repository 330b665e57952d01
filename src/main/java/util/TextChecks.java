package util;

import kotlin.text.StringsKt;

/**
 * Text checks shared by the row classes.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /**
     * True when the value is non-null and not blank, so null always gives false.
     */
    public static boolean hasText(String value) {
        return !(value == null || StringsKt.isBlank(value));
    }
}
