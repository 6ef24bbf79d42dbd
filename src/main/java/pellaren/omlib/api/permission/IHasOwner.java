package pellaren.omlib.api.permission;

/** Something that can belong to a player. */
public interface IHasOwner {}
