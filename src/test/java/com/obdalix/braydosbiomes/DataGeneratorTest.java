/*
 * Launches with Knot.launch(true) and expects the returned summary to report one data pack,
 * showing the summary if the check fails.
 */
package com.obdalix.braydosbiomes;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.launch.knot.Knot;

import org.junit.jupiter.api.Test;

class DataGeneratorTest {
    @Test
    void dataGeneratorEntrypointCreatesItsPack() {
        String summary = Knot.launch(true);
        assertTrue(summary.contains("data packs: 1"), summary);
    }
}
