// Stand-in for Forge's event base class (no event here is ever canceled).
package net.minecraftforge.eventbus.api;

public class Event {
}
