/*
 * Container for a camouflage host's menu that keeps the ICamoSupport host, so code holding the
 * container can reach hasParentMenu and openParentMenu.
 */
package pellaren.omlib.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import pellaren.omlib.api.render.camo.ICamoSupport;

/** The container of a camouflage host's menu. */
public class ContainerCamo extends Container {

    private final ICamoSupport host;

    public ContainerCamo(ICamoSupport host) {
        this.host = host;
    }

    public ICamoSupport getHost() {
        return host;
    }

    /**
     * Returns true for every player, so this override does no distance or ownership check.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
