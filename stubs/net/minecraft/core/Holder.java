// Stand-in for Minecraft's registry Holder, written for ZenvaRa's build and tests.
package net.minecraft.core;

import java.util.Collection;
import java.util.Set;

import net.minecraft.tags.TagKey;

public interface Holder<T> {
    boolean is(TagKey<T> tag);

    /** A registry entry; it carries the tags bound to it (the game binds them from data packs). */
    final class Reference<T> implements Holder<T> {
        private Set<TagKey<T>> tags = Set.of();

        public void bindTags(Collection<TagKey<T>> tags) {
            this.tags = Set.copyOf(tags);
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }
    }
}
