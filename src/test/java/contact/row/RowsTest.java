/*
 * Checks under Robolectric how each row class becomes a ContactsContract.Data insert: the exact
 * column set, which text is trimmed or dropped when blank, how labels become data2 and data3, how
 * is_primary is written, how the id, back reference and yield arguments and their mask behave, and
 * how rows compare and map. Every insert is read back through values, then checked by
 * assertColumns.
 */
package contact.row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.List;
import java.util.Map;

import labels.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working android classes such as ContentValues and Uri for the JVM run.
 */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {

    // Reads an operation back, with a back-referenced raw_contact_id resolved to 42.
    private static ContentValues values(ContentProviderOperation op) {
        // Every row class must insert into the Data table; any other URI fails here before a
        // column is read.
        assertEquals(ContactsContract.Data.CONTENT_URI, op.getUri());
        // With one result and a count of 1, only back reference 0 is valid; the result's URI
        // resolves through its last path segment, so a back-referenced raw_contact_id becomes 42,
        // while a directly set one is left as is.
        return op.resolveValueBackReferences(new ContentProviderResult[]{
                new ContentProviderResult(Uri.parse("content://com.android.contacts/raw_contacts/42"))}, 1);
    }

    /**
     * Expects exactly the listed key-value pairs plus mimetype and raw_contact_id; four pairs, for
     * example, mean six columns.
     */
    private static void assertColumns(ContentValues values, String mimetype, Object... columns) {
        assertEquals("vnd.android.cursor.item/" + mimetype, values.get("mimetype"));
        assertEquals(42L, values.get("raw_contact_id"));
        // Because the count is checked, a pair with a null value asserts the column is present and
        // null, not absent, as with the null phone number below.
        assertEquals(columns.length / 2 + 2, values.size());
        for (int i = 0; i < columns.length; i += 2) {
            // The column name is the failure message, and values compare with equals, so Integer 2
            // and Long 2 would differ.
            assertEquals((String) columns[i], columns[i + 1], values.get((String) columns[i]));
        }
    }

    @Test
    public void addressRow() {
        // The custom kind with text resolves to type 0 with data3 Cabin; the blank and null
        // arguments leave data8 and data9 out, and every kept part, " US" included, is trimmed.
        Address address = new Address(" 1 Main St, Springfield ", new Label("custom", "Cabin"), " 1 Main St ", "Springfield", "  ", null,
                " US", "PO 9", "Old Town", null);
        // Mask 0 keeps the passed null id, back reference 0 and no yield, so raw_contact_id comes
        // from the back reference as 42.
        assertColumns(values(Address.buildAddressOperation$default(address, null, 0, false, 0)), "postal-address_v2",
                "data1", "1 Main St, Springfield", "data2", 0, "data3", "Cabin", "data4", "1 Main St", "data5", "PO 9",
                "data6", "Old Town", "data7", "Springfield", "data10", "US");
    }

    @Test
    public void emailRow() {
        // Unlike postal parts, the email address is written untrimmed, and work resolves to type
        // 2.
        Email email = new Email(" a@example.org", true, new Label("work"), null);
        assertColumns(values(Email.buildEmailOperation$default(email, null, 0, false, 0)), "email_v2",
                "data1", " a@example.org", "data2", 2, "is_primary", 1);
        // false is written as is_primary 0 rather than left out; only null omits the column.
        Email notPrimary = new Email("b@example.org", false, new Label("home"), null);
        assertColumns(values(Email.buildEmailOperation$default(notPrimary, null, 0, false, 0)), "email_v2",
                "data1", "b@example.org", "data2", 1, "is_primary", 0);
    }

    @Test
    public void eventRow() {
        // formatDate pads month and day to two digits, so 7 becomes 07.
        assertEquals("1990-07-04", new Event(1990, 7, 4, new Label("birthday"), null).formatDate());
        // A null year gives the year-less form --12-25; the other kind resolves to type 2 with no
        // data3.
        Event christmas = new Event(null, 12, 25, new Label("other"), null);
        assertEquals("--12-25", christmas.formatDate());
        assertColumns(values(Event.buildEventOperation$default(christmas, null, 0, false, 0)), "contact_event",
                "data1", "--12-25", "data2", 2);
    }

    @Test
    public void nameAndNicknameRows() {
        // Given name, family name and nickname are trimmed, while the empty and blank arguments
        // leave data5 and data6 out.
        Name name = new Name(" Ada ", "", "Lovelace", "Lady", " ", "A", "B", "C", "  Ada  ", 0);
        assertColumns(values(name.buildNameOperation(null, 0, false)), "name",
                "data2", "Ada", "data3", "Lovelace", "data4", "Lady", "data7", "A", "data8", "B", "data9", "C");
        // The nickname goes into a separate nickname row as data1.
        assertColumns(values(name.buildNicknameOperation(null, 0, false)), "nickname", "data1", "Ada");
        // Bits 0x1 and 0x4 leave out the first and third names, so only the middle name M reaches
        // data5.
        Name masked = new Name("Ada", "M", "Lovelace", null, null, null, null, null, null, 0x1 | 0x4);
        assertColumns(values(masked.buildNameOperation(null, 0, false)), "name", "data5", "M");
    }

    @Test
    public void noteRow() {
        // Note text is written exactly as given, spaces kept.
        assertColumns(values(Note.buildNoteOperation$default(new Note(null, " Met at PyCon "), null, 0, false, 0)), "note",
                "data1", " Met at PyCon ");
    }

    @Test
    public void organizationRow() {
        // Company and office location are trimmed; the tab and null arguments leave data5 and
        // data6 out.
        Organization organization = new Organization(" Acme ", "Engineer", "\t", "Akme", null, "ACM", " B2 ", null);
        assertColumns(values(Organization.buildOrganizationOperation$default(organization, null, 0, false, 0)), "organization",
                "data1", "Acme", "data4", "Engineer", "data7", "ACM", "data8", "Akme", "data9", "B2");
    }

    @Test
    public void phoneRow() {
        // Bits 8 and 2 discard the given label and normalized number: the label becomes mobile,
        // type 2, and no data4 is written.
        Phone phone = new Phone("+1 555 0100", "+15550100", new Label("home"), 8 | 2);
        assertEquals(new Label("mobile"), phone.label);
        assertNull(phone.normalizedNumber);
        assertColumns(values(Phone.buildPhoneOperation$default(phone, null, 0, false, 0)), "phone_v2",
                "data1", "+1 555 0100", "data2", 2);
        // workMobile is type 17, and true gives is_primary 1.
        Phone primary = new Phone("555", null, true, new Label("workMobile"), null);
        assertColumns(values(Phone.buildPhoneOperation$default(primary, null, 0, false, 0)), "phone_v2",
                "data1", "555", "data2", 17, "is_primary", 1);
    }

    @Test
    public void phoneAsMap() {
        // number and label come first; normalizedNumber, isPrimary and metadata follow only when
        // non-null, so false still gets a key.
        Map plain = new Phone("555", null, null, new Label("home"), null).toMap();
        assertEquals(List.of("number", "label"), List.copyOf(plain.keySet()));
        assertEquals(Map.of("kind", "home"), plain.get("label"));
        Map full = new Phone("555", "+1555", false, new Label("custom", "Boat"), new Metadata(3L, null)).toMap();
        assertEquals(List.of("number", "label", "normalizedNumber", "isPrimary", "metadata"), List.copyOf(full.keySet()));
        assertEquals(Map.of("kind", "custom", "text", "Boat"), full.get("label"));
        assertEquals(false, full.get("isPrimary"));
        // Metadata with only dataId set maps to one key.
        assertEquals(Map.of("dataId", 3L), full.get("metadata"));
    }

    @Test
    public void rowsEqualUnlessFieldOrLabelDiffers() {
        Metadata one = new Metadata(1L, 2L);
        Metadata two = new Metadata(3L, null);
        Label home = new Label("home");
        Label work = new Label("work");
        // Each row lists a base value, one differing only in metadata, then values differing in
        // one field or label.
        Object[][] rows = {
                {new Address("f", home, "s", "c", "st", "p", "co", "b", "n", one), new Address("f", home, "s", "c", "st", "p", "co", "b", "n", two),
                        new Address("f", home, "s", "c", "st", "p", "co", "b", "other", one), new Address("f", work, "s", "c", "st", "p", "co", "b", "n", one)},
                {new Email("a", true, home, one), new Email("a", true, home, two), new Email("a", false, home, one), new Email("a", true, work, one)},
                {new Event(1990, 7, 4, home, one), new Event(1990, 7, 4, home, two), new Event(null, 7, 4, home, one), new Event(1990, 7, 4, work, one)},
                {new Name("a", "b", "c", "d", "e", "f", "g", "h", "i", one), new Name("a", "b", "c", "d", "e", "f", "g", "h", "i", two),
                        new Name("a", "b", "c", "d", "e", "f", "g", "h", "other", one)},
                {new Note(one, "n"), new Note(two, "n"), new Note(one, "other")},
                {new Organization("a", "b", "c", "d", "e", "f", "g", one), new Organization("a", "b", "c", "d", "e", "f", "g", two),
                        new Organization("a", "b", "c", "d", "e", "f", "other", one)},
                {new Phone("1", "2", true, home, one), new Phone("1", "2", true, home, two), new Phone("1", null, true, home, one),
                        new Phone("1", "2", true, work, one)},
        };
        for (Object[] row : rows) {
            // Metadata must not affect equals or hashCode, so the first two entries agree.
            assertEquals(row[0], row[1]);
            assertEquals(row[0].hashCode(), row[1].hashCode());
            // From index 2 on, one changed field, a null year or normalized number included, must
            // break equality.
            for (int i = 2; i < row.length; i++) {
                assertNotEquals(row[0], row[i]);
            }
        }
    }

    @Test
    public void defaultsMaskSetsIdBackReferenceAndYield() {
        Note note = new Note(null, "n");
        // The explicit id 7 is written directly, so values leaves it instead of resolving a back
        // reference, and yield true carries through.
        ContentProviderOperation withId = Note.buildNoteOperation$default(note, 7L, 0, true, 0);
        assertEquals(7L, values(withId).get("raw_contact_id"));
        assertTrue(withId.isYieldAllowed());
        // Bit 1 drops the id, bit 2 turns back reference 5 into 0, bit 4 turns yielding off.
        ContentProviderOperation masked = Phone.buildPhoneOperation$default(new Phone("1", null, null, new Label("home"), null), 7L, 5, true, 1 | 2 | 4);
        // With the id dropped and back reference 0, raw_contact_id again resolves to 42.
        assertEquals(42L, values(masked).get("raw_contact_id"));
        assertFalse(masked.isYieldAllowed());
    }

    @Test
    public void labelResolution() {
        // mobile is in the email table as type 4.
        Email mobile = new Email("a", null, new Label("mobile"), null);
        assertColumns(values(Email.buildEmailOperation$default(mobile, null, 0, false, 0)), "email_v2", "data1", "a", "data2", 4);
        // A custom event kind with text gives type 0 and the text as data3.
        Event custom = new Event(null, 1, 2, new Label("custom", "Graduation"), null);
        assertColumns(values(Event.buildEventOperation$default(custom, null, 0, false, 0)), "contact_event",
                "data1", "--01-02", "data2", 0, "data3", "Graduation");
        // Cabin is no address kind and has no text, so Label.resolve uses the kind itself as the
        // label; the all-null parts add no column.
        Address unknown = new Address(null, new Label("Cabin"), null, null, null, null, null, null, null, null);
        assertColumns(values(Address.buildAddressOperation$default(unknown, null, 0, false, 0)), "postal-address_v2",
                "data2", 0, "data3", "Cabin");
    }

    @Test
    public void blankPartsSkippedButGivenColumnsKept() {
        // All parts blank, empty or null leave only mimetype and raw_contact_id, two columns.
        Organization blank = new Organization(" ", "", null, "\n", " ", "", null, null);
        assertColumns(values(Organization.buildOrganizationOperation$default(blank, null, 0, false, 0)), "organization");
        Name blankName = new Name(" ", null, "", null, null, null, null, null, null, null);
        assertColumns(values(blankName.buildNameOperation(null, 0, false)), "name");
        // Email address, note text and phone number are not checked for blanks: a space, empty
        // text and null are all written to data1.
        assertColumns(values(Email.buildEmailOperation$default(new Email(" ", null, new Label("home"), null), null, 0, false, 0)), "email_v2",
                "data1", " ", "data2", 1);
        assertColumns(values(Note.buildNoteOperation$default(new Note(null, ""), null, 0, false, 0)), "note", "data1", "");
        assertColumns(values(Phone.buildPhoneOperation$default(new Phone(null, null, null, new Label("home"), null), null, 0, false, 0)), "phone_v2",
                "data1", null, "data2", 1);
    }
}
