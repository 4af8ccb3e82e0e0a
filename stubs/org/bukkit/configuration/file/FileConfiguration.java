// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	File file;
	Map<String, Object> root = new LinkedHashMap<>();

	public FileConfiguration(File file){
		this.file = file;
		if(file.exists()){
			try(FileReader in = new FileReader(file)){
				root = new Yaml().load(in);
			}catch(IOException e){
				throw new RuntimeException(e);
			}
		}
	}

	Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path){
		return get(path)!=null;
	}

	public int getInt(String path){
		Object value = get(path);
		// Only an Integer counts; Bukkit also converts other numbers, where this gives 0.
		return value instanceof Integer ? (Integer) value : 0;
	}

	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> map = root;
		for(int i = 0; i<keys.length-1; i++){
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		// Null is stored, not removed as in Bukkit.
		map.put(keys[keys.length-1], value);
	}

	public void save(){
		file.getParentFile().mkdirs();
		try(FileWriter out = new FileWriter(file)){
			new Yaml().dump(root, out);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}
