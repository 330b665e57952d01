package contact.row;

import java.util.LinkedHashMap;

/**
 * Where a row was read from in the contacts provider: the data row's _id and its raw contact's
 * id, either of which may be null. It takes no part in row equality.
 */
public final class Metadata {
    public final Long dataId;
    public final Long rawContactId;

    public Metadata(Long dataId, Long rawContactId) {
        this.dataId = dataId;
        this.rawContactId = rawContactId;
    }

    @Override
    public String toString() {
        return "Metadata(dataId=" + this.dataId + ", rawContactId=" + this.rawContactId + ")";
    }

    // Only the ids that are set get a key.
    public final LinkedHashMap toMap() {
        LinkedHashMap map = new LinkedHashMap();
        if (this.dataId != null) {
            map.put("dataId", this.dataId);
        }
        if (this.rawContactId != null) {
            map.put("rawContactId", this.rawContactId);
        }
        return map;
    }
}
