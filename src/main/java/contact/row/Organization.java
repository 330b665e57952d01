/*
 * Holds the company details of a contact and builds the insert that stores them as one
 * organization row in the Android contacts Data table. Equality and hashing cover the seven text
 * fields but not metadata. The builder links the row to its raw contact by id or back-reference,
 * sets the organization MIME type and then writes each field that passes TextChecks.hasText,
 * trimmed, into its column. Unlike the phone, email, address and event rows, no label is written.
 */
package contact.row;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import static util.TextChecks.hasText;

public final class Organization {
    public final String name;
    public final String jobTitle;
    public final String departmentName;
    public final String phoneticName;
    public final String jobDescription;
    public final String symbol;
    public final String officeLocation;
    public final Metadata metadata;

    public Organization(String name, String jobTitle, String departmentName, String phoneticName, String jobDescription, String symbol, String officeLocation, Metadata metadata) {
        this.name = name;
        this.jobTitle = jobTitle;
        this.departmentName = departmentName;
        this.phoneticName = phoneticName;
        this.jobDescription = jobDescription;
        this.symbol = symbol;
        this.officeLocation = officeLocation;
        this.metadata = metadata;
    }

    @Override
    public String toString() {
        return "Organization(name=" + this.name + ", jobTitle=" + this.jobTitle + ", departmentName=" + this.departmentName + ", phoneticName=" + this.phoneticName + ", jobDescription=" + this.jobDescription + ", symbol=" + this.symbol + ", officeLocation=" + this.officeLocation + ", metadata=" + this.metadata + ")";
    }

    @Override
    public int hashCode() {
        // Leaves metadata out so that hashing stays in step with equals.
        return Objects.hash(this.name, this.jobTitle, this.departmentName, this.phoneticName, this.jobDescription, this.symbol, this.officeLocation);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Organization)) {
            return false;
        }
        Organization organization = (Organization) obj;
        // Two nulls compare equal under Intrinsics.areEqual, so fields missing on both sides do
        // not break equality.
        return Intrinsics.areEqual(this.name, organization.name) && Intrinsics.areEqual(this.jobTitle, organization.jobTitle) && Intrinsics.areEqual(this.departmentName, organization.departmentName) && Intrinsics.areEqual(this.phoneticName, organization.phoneticName) && Intrinsics.areEqual(this.jobDescription, organization.jobDescription) && Intrinsics.areEqual(this.symbol, organization.symbol) && Intrinsics.areEqual(this.officeLocation, organization.officeLocation);
    }

    // Set bits of defaultsMask: 1 drops rawContactId, 2 resets backReference to 0, 4 disables yielding.
    public static ContentProviderOperation buildOrganizationOperation$default(Organization organization, Long rawContactId, int backReference, boolean yieldAllowed, int defaultsMask) {
        // Example: mask 6 resets backReference to 0 and turns yielding off, but a non-null
        // rawContactId is still used directly.
        if ((defaultsMask & 1) != 0) {
            rawContactId = null;
        }
        if ((defaultsMask & 2) != 0) {
            backReference = 0;
        }
        if ((defaultsMask & 4) != 0) {
            yieldAllowed = false;
        }
        String officeLocation = organization.officeLocation;
        String phoneticName = organization.phoneticName;
        String symbol = organization.symbol;
        String jobDescription = organization.jobDescription;
        String departmentName = organization.departmentName;
        String jobTitle = organization.jobTitle;
        String name = organization.name;
        ContentProviderOperation.Builder newInsert = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        // A direct id is preferred; the back-reference index is used only when no id is available.
        if (rawContactId != null) {
            newInsert.withValue("raw_contact_id", rawContactId);
        } else {
            newInsert.withValueBackReference("raw_contact_id", backReference);
        }
        // Yielding is only switched on when requested, so the builder's default applies otherwise.
        if (yieldAllowed) {
            newInsert.withYieldAllowed(true);
        }
        ContentProviderOperation.Builder withValue = newInsert.withValue("mimetype", "vnd.android.cursor.item/organization");
        // Fields rejected by hasText leave their column unset; accepted ones are trimmed, for
        // example " Acme " is stored as "Acme". Columns follow the organization kind: data1
        // company, data4 title, data5 department, data6 job description, data7 symbol, data8
        // phonetic name, data9 office location.
        if (hasText(name)) {
            withValue.withValue("data1", name != null ? StringsKt.trim(name).toString() : null);
        }
        if (hasText(jobTitle)) {
            withValue.withValue("data4", jobTitle != null ? StringsKt.trim(jobTitle).toString() : null);
        }
        if (hasText(departmentName)) {
            withValue.withValue("data5", departmentName != null ? StringsKt.trim(departmentName).toString() : null);
        }
        if (hasText(jobDescription)) {
            withValue.withValue("data6", jobDescription != null ? StringsKt.trim(jobDescription).toString() : null);
        }
        if (hasText(symbol)) {
            withValue.withValue("data7", symbol != null ? StringsKt.trim(symbol).toString() : null);
        }
        if (hasText(phoneticName)) {
            withValue.withValue("data8", phoneticName != null ? StringsKt.trim(phoneticName).toString() : null);
        }
        if (hasText(officeLocation)) {
            withValue.withValue("data9", officeLocation != null ? StringsKt.trim(officeLocation).toString() : null);
        }
        // The row carries only the fields that passed the check, plus the raw contact link and
        // MIME type.
        return withValue.build();
    }
}
