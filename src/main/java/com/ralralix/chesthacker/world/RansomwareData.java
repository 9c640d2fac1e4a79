package com.ralralix.chesthacker.world;

import java.util.UUID;

/**
 * A ransomware lock on one chest: who locked it and what it demands.
 */
public record RansomwareData(UUID distributor, String item, int amount) {
}
