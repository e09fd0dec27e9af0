package uuid;

import java.util.UUID;

/**
 * Stateless holder for a static helper; being abstract, it is never instantiated.
 */
public abstract class UuidGenerator {
    /**
     * Returns a random version 4 UUID as 36 lowercase characters: hex digits and four hyphens.
     */
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
