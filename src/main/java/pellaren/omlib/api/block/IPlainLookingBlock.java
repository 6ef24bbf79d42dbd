package pellaren.omlib.api.block;

/** Marker for blocks that should look plain. */
public interface IPlainLookingBlock {}
