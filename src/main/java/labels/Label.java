package labels;

import android.provider.ContactsContract.CommonDataKinds.BaseTypes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

/**
 * A row's label: a kind such as "home" or "mobile", and for a custom kind its text, which may be
 * null.
 */
public final class Label {
    public final String kind;
    public final String text;

    public Label(String kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    public Label(String kind) {
        this(kind, null);
    }

    @Override
    public String toString() {
        return "Label(kind=" + this.kind + ", text=" + this.text + ")";
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.kind, this.text);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Label)) {
            return false;
        }
        Label label = (Label) obj;
        return Objects.equals(this.kind, label.kind) && Objects.equals(this.text, label.text);
    }

    // Text gets a key only when it is set.
    public final LinkedHashMap toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("kind", this.kind);
        if (this.text != null) {
            map.put("text", this.text);
        }
        return map;
    }

    // A kind in the table gives its type and no label; any other kind gives TYPE_CUSTOM with
    // the text as its label, or the kind itself when there is no text.
    static Pair<Integer, String> resolve(Map<String, Integer> type, String kind, String text) {
        Integer known = type.get(kind);
        if (known != null) {
            return new Pair<>(known, null);
        }
        return new Pair<>(BaseTypes.TYPE_CUSTOM, text != null ? text : kind);
    }
}
