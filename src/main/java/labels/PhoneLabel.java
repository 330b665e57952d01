/*
 * Maps twenty phone kinds, written in camel case such as faxWork or ttyTdd, to Phone types, and
 * resolve passes the table to Label.resolve.
 */
package labels;

import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.Map;

import kotlin.Pair;

/**
 * Phone label kinds and their Android types.
 */
public final class PhoneLabel {
    /**
     * Lookup is case-sensitive, so "Mobile" misses the table and, with null text, resolves to
     * TYPE_CUSTOM labelled "Mobile". A null kind makes this immutable map's get throw
     * NullPointerException instead of falling through to TYPE_CUSTOM.
     */
    public static final Map<String, Integer> type = Map.ofEntries(
            Map.entry("home", Phone.TYPE_HOME), Map.entry("mobile", Phone.TYPE_MOBILE), Map.entry("work", Phone.TYPE_WORK),
            Map.entry("faxWork", Phone.TYPE_FAX_WORK), Map.entry("faxHome", Phone.TYPE_FAX_HOME), Map.entry("pager", Phone.TYPE_PAGER),
            Map.entry("other", Phone.TYPE_OTHER), Map.entry("callback", Phone.TYPE_CALLBACK), Map.entry("car", Phone.TYPE_CAR),
            Map.entry("companyMain", Phone.TYPE_COMPANY_MAIN), Map.entry("isdn", Phone.TYPE_ISDN), Map.entry("main", Phone.TYPE_MAIN),
            Map.entry("otherFax", Phone.TYPE_OTHER_FAX), Map.entry("radio", Phone.TYPE_RADIO), Map.entry("telex", Phone.TYPE_TELEX),
            Map.entry("ttyTdd", Phone.TYPE_TTY_TDD), Map.entry("workMobile", Phone.TYPE_WORK_MOBILE), Map.entry("workPager", Phone.TYPE_WORK_PAGER),
            Map.entry("assistant", Phone.TYPE_ASSISTANT), Map.entry("mms", Phone.TYPE_MMS));

    private PhoneLabel() {
    }

    public static Pair<Integer, String> resolve(String kind, String text) {
        return Label.resolve(type, kind, text);
    }
}
