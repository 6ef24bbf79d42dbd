// Stand-in for the Minecraft 1.12.2 / Forge host.
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();

    String name() default "";

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {}
}
