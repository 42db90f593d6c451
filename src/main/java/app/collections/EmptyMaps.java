package app.collections;

/**
 * One shared empty node, so empty maps need no allocation of their own.
 */
public final class EmptyMaps {

    /** Shared node without any entries. */
    public static final ArrayNode EMPTY_NODE = new ArrayNode(0, new long[0], new Object[0]);

}
