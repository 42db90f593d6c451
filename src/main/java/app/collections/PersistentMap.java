/*
 * Maps state keys to state values on a node held by the base class, and pairs that map with a
 * builder for batched edits. Every Map query checks the runtime type of its argument first, so a
 * key that is not a StateKey reads as absent instead of failing a cast. Edits go through putValue,
 * which returns a different map when the node reports a change, or through a builder that starts
 * from this map and publishes a new map from build only when its node was replaced.
 */
package app.collections;

import persistent.Node;
import persistent.PersistentMapBase;
import persistent.PersistentMapBuilderBase;
import runtime.ComposeApplier;
import runtime.ComposeKey;
import runtime.MapOps;
import runtime.StateKey;
import runtime.StateValue;
import widgets.Marker;

public final class PersistentMap extends PersistentMapBase implements ComposeApplier {
    public static final PersistentMap EMPTY = new PersistentMap(Node.EMPTY, 0);

    @Override
    public final PersistentMapBuilder localsBuilder() {
        // Both builder factories seed the builder with this map as owner, so a build with no edits
        // hands back this same instance.
        PersistentMapBuilder persistentMapBuilder = new PersistentMapBuilder(this);
        persistentMapBuilder.owner = this;
        return persistentMapBuilder;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Non-StateKey arguments, null included, answer false without reaching the base lookup.
        if (!(obj instanceof StateKey)) {
            return false;
        }
        return super.containsKey((StateKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof StateValue)) {
            return false;
        }
        return super.containsValue((StateValue) obj);
    }

    @Override
    public final <T> T valueOf(StateKey<T> stateKey) {
        return MapOps.read(this, stateKey);
    }

    @Override
    public final PersistentMapBuilderBase builder() {
        PersistentMapBuilder persistentMapBuilder = new PersistentMapBuilder(this);
        persistentMapBuilder.owner = this;
        return persistentMapBuilder;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof StateKey)) {
            return null;
        }
        return (StateValue) super.get((StateKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof StateKey)) {
            return obj2;
        }
        // The default is cast to StateValue, so with a StateKey key a default of another type
        // throws ClassCastException; with any other key the default comes back unchecked.
        return (StateValue) super.getOrDefault((StateKey) obj, (StateValue) obj2);
    }

    @Override
    public final PersistentMap putValue(ComposeKey composeKey, StateValue stateValue) {
        int hash = composeKey.hashCode();
        // Inserts into the root node using the key's hashCode; a null result means the node
        // reported no change, and this same map is returned.
        Node.NodeResult nodeResult = this.node.put(hash, 0, composeKey, stateValue);
        if (nodeResult == null) {
            return this;
        }
        // The new size adds the node's reported delta, e.g. a map of size 3 and a delta of 1 gives
        // 4.
        return new PersistentMap(nodeResult.node, this.size + nodeResult.sizeDelta);
    }

    public PersistentMap(Node node, int size) {
        super(node, size);
    }

    /**
     * Mutable editing view; owner is the map the builder started from or last built, and build
     * compares node identity against it.
     */
    public static final class PersistentMapBuilder extends PersistentMapBuilderBase {
        public PersistentMap owner;

        @Override
        public final boolean containsKey(Object obj) {
            if (!(obj instanceof StateKey)) {
                return false;
            }
            return super.containsKey((StateKey) obj);
        }

        @Override
        public final boolean containsValue(Object obj) {
            if (!(obj instanceof StateValue)) {
                return false;
            }
            return super.containsValue((StateValue) obj);
        }

        @Override
        public final Object get(Object obj) {
            if (!(obj instanceof StateKey)) {
                return null;
            }
            return (StateValue) super.get((StateKey) obj);
        }

        @Override
        public final Object getOrDefault(Object obj, Object obj2) {
            if (!(obj instanceof StateKey)) {
                return obj2;
            }
            return (StateValue) super.getOrDefault((StateKey) obj, (StateValue) obj2);
        }

        @Override
        public final PersistentMap build() {
            Node node = this.node;
            PersistentMap persistentMap = this.owner;
            // Only create a new map when the builder's node changed since the last build.
            if (node != persistentMap.node) {
                // A fresh ownership Marker is installed each time a new map is published.
                this.ownership = new Marker(1);
                persistentMap = new PersistentMap(this.node, this.size);
            }
            // Remembering the result means a second build without further edits returns the same
            // instance.
            this.owner = persistentMap;
            return persistentMap;
        }

        @Override
        public final Object remove(Object obj) {
            if (!(obj instanceof StateKey)) {
                return null;
            }
            return (StateValue) super.remove((StateKey) obj);
        }

        public PersistentMapBuilder(PersistentMapBase persistentMapBase) {
            super(persistentMapBase);
        }
    }
}
