/*
 * Adds no members, so it inherits every behaviour of MissingnoBlock unchanged.
 */
package net.mcreator.file.block;

public class FakeGoldOreBlock extends MissingnoBlock {
}
