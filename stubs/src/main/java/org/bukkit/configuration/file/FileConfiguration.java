// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Map<?, ?> root;
	public FileConfiguration(InputStream yaml)
	{
		root = new Yaml().load(yaml);
	}
	public String getString(String path)
	{
		Object value = root;
		// A missing parent section throws NullPointerException here, where Bukkit returns null.
		for (String key : path.split("\\."))
		{
			value = ((Map<?, ?>) value).get(key);
		}
		return value == null ? null : value.toString();
	}
	public String getName()
	{
		return getString("name");
	}
	public String getVersion()
	{
		return getString("version");
	}
	public List<?> getAuthors()
	{
		return (List<?>) root.get("authors");
	}
	public FileConfiguration options()
	{
		return this;
	}
	public FileConfiguration copyDefaults(boolean value)
	{
		return this;
	}
}
