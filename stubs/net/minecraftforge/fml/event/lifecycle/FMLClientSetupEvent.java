// Stand-in for Forge's FMLClientSetupEvent: queued work runs at once, the host being single-threaded.
package net.minecraftforge.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    public void enqueueWork(Runnable work) { work.run(); }
}
