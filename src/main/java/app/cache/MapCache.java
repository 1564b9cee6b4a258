/*
 * Keeps each cached key's node in a HashMap, so lookups, inserts and removals made through this
 * class resolve keys by hashing, while node creation and the rest of removal come from BaseCache.
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

public class MapCache<K, V> extends BaseCache<K, V> {

  private HashMap<K, Node<K, V>> nodes = new HashMap<>();

  public boolean contains(K key) {
    return nodes.containsKey(key);
  }

  @Override
  protected Node<K, V> findNode(K key) {
    return nodes.get(key);
  }

  // Keeps an existing value: returns it, or null when the key was newly added.
  @Override
  public V put(K key, V value) {
    Node<K, V> v = findNode(key);
    if (v != null) {
      return v.value;
    } else {
      nodes.put(key, newNode(key, value));
      return null;
    }
  }

  @Override
  public V remove(K key) {
    // The base removal runs while the node is still in the map, and its returned value is passed
    // back after the key is dropped.
    V v = super.remove(key);
    nodes.remove(key);
    return v;
  }

  public Map.Entry<K, V> getEntry(K key) {
    if (contains(key)) {
      return nodes.get(key).entry;
    } else {
      return null;
    }
  }
}
