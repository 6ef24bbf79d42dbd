/*
 * Forge config under the mod id, with one General section holding the claim spread limit and the
 * fake-player claim switch.
 */
package pellaren.omlib.config;

import net.minecraftforge.common.config.Config;

import pellaren.omlib.OMLib;

@Config(modid = OMLib.MODID)
public final class OMConfig {

    public static General GENERAL = new General();

    private OMConfig() {}

    public static final class General {

        /** The most hosts one click claims. */
        public int claimSpreadLimit = 64;

        public boolean fakePlayersCanClaim = false;
    }
}
