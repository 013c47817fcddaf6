// Stand-in for Minecraft's StructureAccessor (intermediary class_5138); the stand-in's pieces do not look up other structures.
package net.minecraft;

public class class_5138 {
}
