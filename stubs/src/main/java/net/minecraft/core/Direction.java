// Stand-in for the game's Direction.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final List<Direction> CLOCKWISE = List.of(NORTH, EAST, SOUTH, WEST);
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    final int stepX;
    final int stepY;
    final int stepZ;

    Direction(int stepX, int stepY, int stepZ) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public static Direction from2DDataValue(int value) {
        return BY_2D[Math.abs(value % 4)];
    }

    public Axis getAxis() {
        return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    /**
     * UP and DOWN are not in CLOCKWISE, so indexOf gives -1 and this returns NORTH, where the game
     * throws.
     */
    public Direction getClockWise() {
        return CLOCKWISE.get((CLOCKWISE.indexOf(this) + 1) % 4);
    }

    /**
     * Gives SOUTH for UP or DOWN rather than throwing as the game does.
     */
    public Direction getCounterClockWise() {
        return CLOCKWISE.get((CLOCKWISE.indexOf(this) + 3) % 4);
    }

    public enum Axis {
        X, Y, Z
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() {
            return CLOCKWISE.iterator();
        }
    }
}
