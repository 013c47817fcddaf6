// Stand-in for Minecraft's EntityCollisionHandler (intermediary class_10774), passed to Block.onEntityCollision.
package net.minecraft;

public interface class_10774 {
}
