/*
 * Keeps one shared registry of local and remote name pairs in a HashMap keyed by the pair's key()
 * text. Adding the same pair twice replaces the earlier entry instead of adding a second one.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

public class RelationRegistry implements Serializable {

    public HashMap relations = new HashMap();
    public static RelationRegistry instance = new RelationRegistry();

    public static RelationRegistry getInstance() {
        return instance;
    }

    public void addRelation(String localName, String remoteName) {
        // Logging happens only when RmiDebugLevel reports 2 or higher.
        if (RmiDebugLevel.getLevel() >= 2) System.out.println(
            "adding relation - "+localName + " - " + remoteName);

        // The var type keeps the anonymous class visible, so key() and the local and remote fields
        // can be used on it directly.
        var relation = new Serializable() {
            public String local;
            public String remote;
            { local = localName; remote = remoteName; }
            public boolean equals(Object relation) {
                // the anonymous type can only be named through getClass()
                var localRelation = getClass().cast(relation);
                return local.equals(localRelation.local) &&
                    remote.equals(localRelation.remote);
            }
            public String key()
            {
                // For local "a" and remote "b", the key is "a <> b", and that string is the map
                // key at the put below.
                return local + " <> " + remote;
            }
            public String toString()
            {
                return "local: " + local + " <---> remote: " + remote;
            }
        };


        relations.put(relation.key(), relation);

    }

}
