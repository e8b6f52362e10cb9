/*
 * Value key made of a community and a context string, each "public" when not given. Equality
 * compares both strings; hashCode hashes "community#context" once and caches it, so the fields
 * must not change after hashing. execute turns the pair into a BasicKey.
 */
package unnamed;

public class CommunityKey extends Executable {
    public String community = "public";
    public String context = "public";

    public int cachedHash = -1;

    public CommunityKey() {
    }

    public CommunityKey(String community, String context) {
        if (community != null) this.community = community;
        if (context != null)   this.context = context;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof CommunityKey))
            return false;

        CommunityKey other = (CommunityKey) obj;

        return (this.community.equals(other.community) && this.context.equals(other.context));
    }

    public int hashCode() {
        if (cachedHash == -1) {
            cachedHash = ((new StringBuffer().append(community).append("#").append(context)).toString()).hashCode();
        }
        return cachedHash;
    }

    public ConnectionOptions execute() {
        return new BasicKey(community, context);
    }

}
