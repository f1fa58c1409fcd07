/*
 * Loads a whole class-path resource into memory, splits it at newlines, and parses each trimmed
 * line into a named font or an entry of a per-theme key/value table. Each theme is kept in a table
 * by name and also in a list, in the order its first line appears; getThemeResourceNames returns
 * that list.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A resource file of themes and fonts: text lines "theme.NAME.KEY=VALUE" and
 * "font.NAME=face,style,size"; lines starting with '#' are comments.
 */
public final class Resources {
	private final Vector themeNames = new Vector();

	private final Hashtable themes = new Hashtable();

	private final Hashtable fonts = new Hashtable();

	private Resources() {
	}

	/**
	 * Reads the resource at this path of the class path.
	 */
	public static Resources open(final String path) throws IOException {
		final InputStream in = Resources.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("No resource " + path);
		}
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			for (int b; (b = in.read()) >= 0;) {
				bytes.write(b);
			}
		} finally {
			in.close();
		}
		final Resources res = new Resources();
		// Decodes the bytes with the platform's default character encoding.
		final String text = new String(bytes.toByteArray());
		for (int start = 0, end; start < text.length(); start = end + 1) {
			end = text.indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			// Trimming also drops a carriage return left before each newline.
			res.read(text.substring(start, end).trim());
		}
		return res;
	}

	private void read(final String line) {
		final int eq = line.indexOf('=');
		if (line.startsWith("#") || eq < 0) {
			return;
		}
		final String key = line.substring(0, eq).trim();
		final String value = line.substring(eq + 1).trim();
		if (key.startsWith("font.")) {
			// A later font line with the same name replaces the earlier font.
			fonts.put(key.substring(5), Font.parse(value));
		} else if (key.startsWith("theme.")) {
			// For the key "theme.dark.BG", dot is 10, so the theme name is "dark" and the stored
			// key is "BG".
			final int dot = key.indexOf('.', 6);
			final String name = key.substring(6, dot);
			Hashtable theme = (Hashtable) themes.get(name);
			if (theme == null) {
				theme = new Hashtable();
				themes.put(name, theme);
				themeNames.addElement(name);
			}
			// A repeated key within one theme keeps the value from its last line.
			theme.put(key.substring(dot + 1), value);
		}
	}

	/**
	 * The theme names in the order of the file.
	 */
	public String[] getThemeResourceNames() {
		final String[] names = new String[themeNames.size()];
		themeNames.copyInto(names);
		return names;
	}

	public Hashtable getTheme(final String name) {
		return (Hashtable) themes.get(name);
	}

	public Font getFont(final String name) {
		return (Font) fonts.get(name);
	}
}
