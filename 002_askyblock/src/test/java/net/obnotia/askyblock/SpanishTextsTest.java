/*
 * Checks the Spanish messages of the plugin: each refusal sends a store link after the prefix, and
 * the colour, toggle and reload confirmations are in Spanish. The static border collections are
 * emptied first, as every new Server needs.
 */
package net.obnotia.askyblock;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The second part's own texts, with every other class of the first part
 */
class SpanishTextsTest {

	private static final String STORE_LINK = "PREFIX §fCompra tu rango en §e§nwww.skyserver.example/tienda";

	@TempDir
	File folder;

	@Test
	void refusalsSendTheStoreLinkAndConfirmationsAreSpanish() throws Exception {
		SkyblockBorder.getBorders().clear();
		SkyblockBorder.getColourSwitchers().clear();
		SkyblockBorder.getToggledOff().clear();
		Server server = new Server(folder);
		server.run("join A hammer.border hammer.border.colour.green hammer.border.toggle hammer.border.reload");
		server.run("join B hammer.border");
		server.run("join C");
		// Each click closes the menu, so the border command runs again before every click; C lacks
		// hammer.border and is refused at the command itself.
		for (String line : new String[] { "cmd C border", "cmd B border", "click B 10", "cmd B border", "click B 16",
				"cmd A border", "click A 14", "cmd A border", "click A 16", "cmd A borderconfig" }) {
			server.run(line);
		}
		assertEquals(asList(STORE_LINK), messages(server, "C"));
		assertEquals(asList(STORE_LINK, STORE_LINK), messages(server, "B"));
		assertEquals(asList("PREFIX §fHas cambiado el color del borde correctamente", "PREFIX §fLos bordes se han §cdesactivado §fcorrectamente",
				"PREFIX §fLa configuracion fue recargada correctamente"), messages(server, "A"));
	}

	private static List<String> messages(Server server, String player) {
		// Keeping only lines that start with the prefix drops the menu, border packet and
		// inventory-closed lines.
		return server.getPlayer(player).received.stream().filter(line -> line.startsWith("PREFIX")).collect(Collectors.toList());
	}

}
