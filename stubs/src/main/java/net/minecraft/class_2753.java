// Stand-in for Minecraft's DirectionProperty.
package net.minecraft;

import java.util.List;

public record class_2753(List<class_2350> values) implements class_2769<class_2350> { }
