/*
 * Resolves indicator and master-data lookups by walking the chain of IZbContext entries reachable
 * from a root ContextEntry. All five methods share one loop: each context that has a later
 * IZbContext is tried, and on UndefinedObjectException the loop moves to the next one. The last
 * context is called outside the try, so its exceptions reach the caller unchanged. When no
 * IZbContext exists, or the loop runs out, ExpressionException with MSG_NOCTX is thrown. Any
 * exception other than UndefinedObjectException propagates from whichever context raised it.
 */
package com.rensaza.expression.spi.jq.context;

import com.rensaza.expression.core.engine.ContextEntry;
import com.rensaza.expression.core.lang.ExpressionException;
import com.rensaza.expression.core.lang.UndefinedObjectException;

/**
 * 在上下文链中查找IZbContext并取值的工具
 */
public class ZbContextHelper {
    /** 没有上下文：IZbContext */
    public static final String MSG_NOCTX = "没有上下文：IZbContext";
    public static ZbSet getZbSet(ContextEntry root, String[] zbCond, ZbSetParam param){
        ContextEntry entry = root.findEntry(IZbContext.class);
        if(entry == null) throw new ExpressionException(MSG_NOCTX);

        //逐个尝试链中的IZbContext，最后一个的异常直接抛出
        ContextEntry tmpEntry = entry;
        // The loop runs at most eleven times. If each of the first eleven contexts throws
        // UndefinedObjectException and a twelfth exists, the twelfth is never called.
        for(int i=0; i<=10; i++){
            IZbContext zbContext = (IZbContext) tmpEntry.getContext();
            // Looking ahead decides whether this context is the last one. Example: for a chain A
            // then B, A is tried, and if it throws UndefinedObjectException, B is called directly.
            ContextEntry nextEntry = tmpEntry.findNextEntry(IZbContext.class);
            if(nextEntry == null) return zbContext.getZbSet(zbCond, param);
            // Advancing before the call means a caught UndefinedObjectException just lets the next
            // iteration use the following context.
            tmpEntry = nextEntry;
            try{
                return zbContext.getZbSet(zbCond, param);
            }catch (UndefinedObjectException e){
                if(tmpEntry == null) break;
            }
        }

        // Reached only after eleven contexts, each with a later context still waiting, have all
        // thrown UndefinedObjectException.
        throw new ExpressionException(MSG_NOCTX);
    }
    /**
     * Same chain walk as getZbSet, calling getZb with the code on each context.
     */
    public static Object getZb(ContextEntry root, String zbCode){
        ContextEntry entry = root.findEntry(IZbContext.class);
        if(entry == null) throw new ExpressionException(MSG_NOCTX);

        //逐个尝试链中的IZbContext，最后一个的异常直接抛出
        ContextEntry tmpEntry = entry;
        for(int i=0; i<=10; i++){
            IZbContext zbContext = (IZbContext) tmpEntry.getContext();
            ContextEntry nextEntry = tmpEntry.findNextEntry(IZbContext.class);
            if(nextEntry == null) return zbContext.getZb(zbCode);
            tmpEntry = nextEntry;
            try{
                return zbContext.getZb(zbCode);
            }catch (UndefinedObjectException e){
                if(tmpEntry == null) break;
            }
        }

        throw new ExpressionException(MSG_NOCTX);
    }
    /**
     * Same chain walk, passing the ZbParam through to each context.
     */
    public static Object getZb(ContextEntry root, String zbCode, ZbParam param){
        ContextEntry entry = root.findEntry(IZbContext.class);
        if(entry == null) throw new ExpressionException(MSG_NOCTX);

        //逐个尝试链中的IZbContext，最后一个的异常直接抛出
        ContextEntry tmpEntry = entry;
        for(int i=0; i<=10; i++){
            IZbContext zbContext = (IZbContext) tmpEntry.getContext();
            ContextEntry nextEntry = tmpEntry.findNextEntry(IZbContext.class);
            if(nextEntry == null) return zbContext.getZb(zbCode, param);
            tmpEntry = nextEntry;
            try{
                return zbContext.getZb(zbCode, param);
            }catch (UndefinedObjectException e){
                if(tmpEntry == null) break;
            }
        }

        throw new ExpressionException(MSG_NOCTX);
    }
    /**
     * Same chain walk for a master-data lookup.
     */
    public static String getMasterData(ContextEntry root, String masterCode, String field, String value){
        ContextEntry entry = root.findEntry(IZbContext.class);
        if(entry == null) throw new ExpressionException(MSG_NOCTX);

        //逐个尝试链中的IZbContext，最后一个的异常直接抛出
        ContextEntry tmpEntry = entry;
        for(int i=0; i<=10; i++){
            IZbContext zbContext = (IZbContext) tmpEntry.getContext();

            ContextEntry nextEntry = tmpEntry.findNextEntry(IZbContext.class);
            if(nextEntry == null) return zbContext.getMasterData(masterCode, field, value);
            tmpEntry = nextEntry;
            try{
                return zbContext.getMasterData(masterCode, field, value);
            }catch (UndefinedObjectException e){
                if(tmpEntry == null) break;
            }
        }

        throw new ExpressionException(MSG_NOCTX);
    }
    /**
     * Same chain walk, calling getMasterDataByCode on each context.
     */
    public static String getMasterDataByCode(ContextEntry root, String mContent, String field, String value){
        ContextEntry entry = root.findEntry(IZbContext.class);
        if(entry == null) throw new ExpressionException(MSG_NOCTX);

        //逐个尝试链中的IZbContext，最后一个的异常直接抛出
        ContextEntry tmpEntry = entry;
        for(int i=0; i<=10; i++){
            IZbContext zbContext = (IZbContext) tmpEntry.getContext();
            ContextEntry nextEntry = tmpEntry.findNextEntry(IZbContext.class);
            if(nextEntry == null) return zbContext.getMasterDataByCode(mContent, field, value);
            tmpEntry = nextEntry;
            try{
                return zbContext.getMasterDataByCode(mContent, field, value);
            }catch (UndefinedObjectException e){
                if(tmpEntry == null) break;
            }
        }

        throw new ExpressionException(MSG_NOCTX);
    }
}
