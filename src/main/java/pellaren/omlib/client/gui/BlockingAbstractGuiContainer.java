package pellaren.omlib.client.gui;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

/** A container screen that names the areas other overlays must leave alone. */
public abstract class BlockingAbstractGuiContainer extends GuiContainer {

    protected BlockingAbstractGuiContainer(Container inventorySlotsIn) {
        super(inventorySlotsIn);
    }

    public abstract List<Rectangle> getBlockingAreas();
}
