/*
 * Builds a whole contact from the row classes and applies it in one batch: the raw contact insert
 * sits at index 0, and each row operation, built with no id and back reference 0, takes its
 * raw_contact_id from that insert's result. The operations recorded by the shadow resolver and the
 * mobile phone's map are then printed.
 */
package example;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.provider.ContactsContract;

import java.util.ArrayList;

import contact.row.Address;
import contact.row.Email;
import contact.row.Event;
import contact.row.Name;
import contact.row.Note;
import contact.row.Organization;
import contact.row.Phone;
import labels.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Saves a new contact the way an app does: one batch, a raw contact insert first and every row
 * after it referring back to it. Robolectric's resolver stands in for the contacts provider and
 * keeps the batch. Run it with: mvn -q test -Dtest=NewContactExample
 */
@RunWith(RobolectricTestRunner.class)
public class NewContactExample {

    @Test
    public void saveNewContact() throws Exception {
        Name name = new Name("Ada", null, "Lovelace", null, null, null, null, null, "Countess", null);
        Phone mobile = new Phone("+44 20 7946 0000", "+442079460000", null, 8);
        Phone boat = new Phone("+44 20 7946 0001", null, null, new Label("custom", "Boat"), null);

        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // This insert must stay at index 0, because every row below uses back reference 0, which
        // the batch resolves to this insert's new id.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .build());
        // The name and nickname builders take the id, back reference and yield arguments directly,
        // with no mask.
        ops.add(name.buildNameOperation(null, 0, false));
        ops.add(name.buildNicknameOperation(null, 0, false));
        // Mask 1|2|4 replaces all three arguments with their defaults, which RowsTest shows to be
        // no id, back reference 0 and no yield, the same as the values passed here.
        ops.add(Phone.buildPhoneOperation$default(mobile, null, 0, false, 1 | 2 | 4));
        ops.add(Phone.buildPhoneOperation$default(boat, null, 0, false, 1 | 2 | 4));
        ops.add(Email.buildEmailOperation$default(new Email("ada@example.org", true, new Label("home"), null), null, 0, false, 1 | 2 | 4));
        ops.add(Address.buildAddressOperation$default(new Address(null, new Label("home"), "12 St James's Square", "London", null,
                "SW1Y 4JH", "United Kingdom", null, null, null), null, 0, false, 1 | 2 | 4));
        ops.add(Event.buildEventOperation$default(new Event(null, 12, 10, new Label("birthday"), null), null, 0, false, 1 | 2 | 4));
        ops.add(Note.buildNoteOperation$default(new Note(null, "Wrote the first program"), null, 0, false, 1 | 2 | 4));
        ops.add(Organization.buildOrganizationOperation$default(new Organization("Analytical Engine", "Programmer", null, null, null,
                null, null, null), null, 0, false, 1 | 2 | 4));

        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // applyBatch declares checked exceptions, hence throws Exception on this test.
        resolver.applyBatch(ContactsContract.AUTHORITY, ops);

        // The shadow resolver records the applied operations per authority, and they are printed
        // in batch order.
        for (ContentProviderOperation op : Shadows.shadowOf(resolver).getContentProviderOperations(ContactsContract.AUTHORITY)) {
            System.out.println(op);
        }
        // isPrimary and metadata are null for this phone, so the map has no keys for them.
        System.out.println(mobile.toMap());
    }
}
