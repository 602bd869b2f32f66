/*
 * Singly linked chain of context objects, searched by type. findEntry looks from this entry onward
 * and findNextEntry skips this entry. Both return the first entry whose context is an instance of
 * the class, or null when none matches.
 */
package com.rensaza.expression.core.engine;

public class ContextEntry {
    protected ContextEntry next;
    protected Object context;
    
    public ContextEntry(Object context) {
        this.context = context;
    }
    
    public ContextEntry getNext() {
        return next;
    }
    
    public void setNext(ContextEntry next) {
        this.next = next;
    }
    
    public Object getContext() {
        return context;
    }
    
    public void setContext(Object context) {
        this.context = context;
    }
    
    /**
     * Example: for the chain String "a" -> Integer 1 -> String "b", findEntry(String.class) on the
     * head returns the head, and findNextEntry(String.class) returns the "b" entry. A null context
     * never matches. The chain must not loop back on itself, or a search with no match never ends.
     */
    public ContextEntry findEntry(Class clazz) {
        ContextEntry entry = this;
        // A lone entry is returned only when its context is an instance of clazz.
        if (this.next == null) {
            return clazz.isInstance(this.context) ? this : null;
        }
        
        while (!clazz.isInstance(entry.context)) {
            entry = entry.next;
            if (entry == null) {
                break;
            }
        }
        
        return entry;
    }
    
    public ContextEntry findNextEntry(Class clazz) {
        ContextEntry entry = this.next;
        
        while (entry != null && !clazz.isInstance(entry.context)) {
            entry = entry.next;
        }
        
        return entry;
    }
}
