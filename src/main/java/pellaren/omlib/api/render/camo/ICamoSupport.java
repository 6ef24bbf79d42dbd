package pellaren.omlib.api.render.camo;

import net.minecraft.entity.player.EntityPlayerMP;

/** A host that can wear a camouflage; its camo menu may lead back to a parent menu. */
public interface ICamoSupport {

    boolean hasParentMenu();

    void openParentMenu(EntityPlayerMP player);
}
