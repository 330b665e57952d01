/*
 * Holds the structured name of a contact plus a nickname and builds two separate inserts for them
 * in the Android contacts Data table: a structured-name row and a nickname row. buildNameOperation
 * writes a name part only when cleanValue leaves a non-empty trimmed string, and it never writes
 * the nickname. buildNicknameOperation writes the nickname alone, trimmed, under its own MIME
 * type. Both builders take the raw contact id or a back-reference index and the yield flag
 * directly, with no defaults mask. Equality and hashing cover all nine text fields but not
 * metadata.
 */
package contact.row;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Name {
    public final String first;
    public final String middle;
    public final String last;
    public final String prefix;
    public final String suffix;
    public final String phoneticFirst;
    public final String phoneticMiddle;
    public final String phoneticLast;
    public final String nickname;
    public final Metadata metadata;

    public Name(String first, String middle, String last, String prefix, String suffix, String phoneticFirst, String phoneticMiddle, String phoneticLast, String nickname, Metadata metadata) {
        this.first = first;
        this.middle = middle;
        this.last = last;
        this.prefix = prefix;
        this.suffix = suffix;
        this.phoneticFirst = phoneticFirst;
        this.phoneticMiddle = phoneticMiddle;
        this.phoneticLast = phoneticLast;
        this.nickname = nickname;
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        return "Name(first=" + this.first + ", middle=" + this.middle + ", last=" + this.last + ", prefix=" + this.prefix + ", suffix=" + this.suffix + ", phoneticFirst=" + this.phoneticFirst + ", phoneticMiddle=" + this.phoneticMiddle + ", phoneticLast=" + this.phoneticLast + ", nickname=" + this.nickname + ", metadata=" + this.metadata + ")";
    }

    @Override
    public int hashCode() {
        // Leaves metadata out, matching equals.
        return Objects.hash(this.first, this.middle, this.last, this.prefix, this.suffix, this.phoneticFirst, this.phoneticMiddle, this.phoneticLast, this.nickname);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Name)) {
            return false;
        }
        Name name = (Name) obj;
        return Intrinsics.areEqual(this.first, name.first) && Intrinsics.areEqual(this.middle, name.middle) && Intrinsics.areEqual(this.last, name.last) && Intrinsics.areEqual(this.prefix, name.prefix) && Intrinsics.areEqual(this.suffix, name.suffix) && Intrinsics.areEqual(this.phoneticFirst, name.phoneticFirst) && Intrinsics.areEqual(this.phoneticMiddle, name.phoneticMiddle) && Intrinsics.areEqual(this.phoneticLast, name.phoneticLast) && Intrinsics.areEqual(this.nickname, name.nickname);
    }

    /**
     * rawContactId wins when non-null, and backReference is read only when it is null. Columns
     * follow the structured-name kind: data2 given, data5 middle, data3 family, data4 prefix,
     * data6 suffix, then data7, data8 and data9 for phonetic given, middle and family.
     */
    public final ContentProviderOperation buildNameOperation(Long rawContactId, int backReference, boolean yieldAllowed) {
        ContentProviderOperation.Builder newInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        if (rawContactId != null) {
            newInsert.withValue("raw_contact_id", rawContactId);
        } else {
            newInsert.withValueBackReference("raw_contact_id", backReference);
        }
        if (yieldAllowed) {
            newInsert.withYieldAllowed(true);
        }
        ContentProviderOperation.Builder withValue = newInsert.withValue("mimetype", "vnd.android.cursor.item/name");
        // Example: a first name of "  Ann " writes "Ann" to data2, while a middle name of "   "
        // cleans to null and leaves data5 unset.
        String cleanFirst = cleanValue(this.first);
        if (cleanFirst != null) {
            withValue.withValue("data2", cleanFirst);
        }
        String cleanMiddle = cleanValue(this.middle);
        if (cleanMiddle != null) {
            withValue.withValue("data5", cleanMiddle);
        }
        String cleanLast = cleanValue(this.last);
        if (cleanLast != null) {
            withValue.withValue("data3", cleanLast);
        }
        String cleanPrefix = cleanValue(this.prefix);
        if (cleanPrefix != null) {
            withValue.withValue("data4", cleanPrefix);
        }
        String cleanSuffix = cleanValue(this.suffix);
        if (cleanSuffix != null) {
            withValue.withValue("data6", cleanSuffix);
        }
        String cleanPhoneticFirst = cleanValue(this.phoneticFirst);
        if (cleanPhoneticFirst != null) {
            withValue.withValue("data7", cleanPhoneticFirst);
        }
        String cleanPhoneticMiddle = cleanValue(this.phoneticMiddle);
        if (cleanPhoneticMiddle != null) {
            withValue.withValue("data8", cleanPhoneticMiddle);
        }
        String cleanPhoneticLast = cleanValue(this.phoneticLast);
        if (cleanPhoneticLast != null) {
            withValue.withValue("data9", cleanPhoneticLast);
        }
        // The nickname is not part of this row; a caller needs buildNicknameOperation to store it.
        return withValue.build();
    }

    /**
     * Trims the nickname and writes it to data1 without the emptiness check used for the name
     * parts, so a blank nickname is stored as an empty string. It shares the same raw-contact
     * linking and yield handling as buildNameOperation.
     */
    public final ContentProviderOperation buildNicknameOperation(Long rawContactId, int backReference, boolean yieldAllowed) {
        String nickname = this.nickname;
        String trimmedNickname = StringsKt.trim(nickname).toString();
        ContentProviderOperation.Builder newInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        if (rawContactId != null) {
            newInsert.withValue("raw_contact_id", rawContactId);
        } else {
            newInsert.withValueBackReference("raw_contact_id", backReference);
        }
        if (yieldAllowed) {
            newInsert.withYieldAllowed(true);
        }
        ContentProviderOperation.Builder withValue = newInsert.withValue("mimetype", "vnd.android.cursor.item/nickname");
        withValue.withValue("data1", trimmedNickname);
        return withValue.build();
    }

    // Trimmed value, or null when it is null or empty after trimming.
    public static String cleanValue(String value) {
        String trim;
        // Example: "  Lee  " returns "Lee", while "   " trims to "" and returns null, as does a
        // null input.
        if (value == null || (trim = StringsKt.trim(value).toString()) == null) {
            return null;
        }
        if (!(trim.length() > 0)) {
            return null;
        }
        return trim;
    }

    // Each set bit of defaultsMask (1, 2, 4, ... 0x100) replaces the matching argument with null.
    public Name(String first, String middle, String last, String prefix, String suffix, String phoneticFirst, String phoneticMiddle, String phoneticLast, String nickname, int defaultsMask) {
        // Example: mask 0x101 passes null for first and nickname and keeps the other seven values.
        // This constructor always passes null for metadata.
        this((defaultsMask & 1) != 0 ? null : first, (defaultsMask & 2) != 0 ? null : middle, (defaultsMask & 4) != 0 ? null : last, (defaultsMask & 8) != 0 ? null : prefix,
                (defaultsMask & 0x10) != 0 ? null : suffix, (defaultsMask & 0x20) != 0 ? null : phoneticFirst, (defaultsMask & 0x40) != 0 ? null : phoneticMiddle,
                (defaultsMask & 0x80) != 0 ? null : phoneticLast, (defaultsMask & 0x100) != 0 ? null : nickname, null);
    }
}
