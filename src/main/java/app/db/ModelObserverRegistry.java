/*
 * Keeps one process-wide set of listeners per model class and runs saves and deletes for that
 * class in asynchronous DBFlow transactions on the DbConfig database. Inside each transaction the
 * adapter writes all models first. The same array is then passed to every listener of the class
 * through the notify and dispatch methods. addListener and removeListener lock the single
 * instance, and copyOfListeners is a synchronized instance method, so all three share that one
 * monitor.
 */
package app.db;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide registry mapping a model class to the listeners notified after save and delete.
 * observers is guarded by the registry instance, and dispatch iterates over a copy of the set.
 */
public class ModelObserverRegistry {

    /**
     * Sets are created lazily by addListener and never removed, so a class whose listeners were
     * all removed keeps an empty set.
     */
    private final Map<Class<?>, Set<ModelListener>> observers = new HashMap<>();

    private static final ModelObserverRegistry INSTANCE = new ModelObserverRegistry();

    private ModelObserverRegistry() {
    }

    public static ModelObserverRegistry getInstance() {
        return INSTANCE;
    }


    public static <Model extends BaseModel> void addListener(Class<Model> cls,
                                                             ModelListener<Model> hl) {
        ModelObserverRegistry registry = getInstance();
        synchronized (registry) {
            Set<ModelListener> listeners = registry.getListeners(cls);
            if (listeners == null) {
                listeners = new HashSet<ModelListener>();
                registry.observers.put(cls, listeners);
            }
            // A HashSet ignores a second add of the same listener, so that listener is called once
            // per dispatch.
            listeners.add(hl);
        }
    }

    public static <Model extends BaseModel> void removeListener(Class<Model> cls,
                                                                ModelListener<Model> hl) {
        ModelObserverRegistry registry = getInstance();
        synchronized (registry) {
            Set<ModelListener> listeners = registry.getListeners(cls);
            if (listeners != null) {
                if (listeners.contains(hl)) {
                    listeners.remove(hl);
                }
            }
        }
    }


    public static <Model extends BaseModel> void save(final Class<Model> cls, final Model... toSave) {
        // Null or empty input returns before any transaction is started, so no listener is
        // notified.
        if (toSave == null || toSave.length == 0) {
            return;
        }
        // Returns before the write happens; listeners run later on the thread that executes the
        // transaction.
        FlowManager.getDatabase(DbConfig.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        FlowManager.getModelAdapter(cls).saveAll(Arrays.asList(toSave));
                        // Notification follows saveAll in the same execute call, so an exception
                        // from saveAll skips it.
                        notifyUpdated(getInstance(), cls, toSave);
                    }
                })
                .build()
                .execute();
    }

    /**
     * toSave here holds the models to delete; the flow mirrors save, using deleteAll and
     * notifyDeleted.
     */
    public static <Model extends BaseModel> void delete(final Class<Model> cls, final Model... toSave) {
        if (toSave == null || toSave.length == 0) {
            return;
        }
        FlowManager.getDatabase(DbConfig.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        FlowManager.getModelAdapter(cls).deleteAll(Arrays.asList(toSave));
                        notifyDeleted(getInstance(), cls, toSave);
                    }
                })
                .build()
                .execute();
    }

    /**
     * Returns null for a class never registered; every shown caller holds the instance lock while
     * calling it.
     */
    private <Model extends BaseModel> Set<ModelListener> getListeners(Class<Model> cls) {
        if (observers.containsKey(cls)) {
            return observers.get(cls);
        }
        return null;
    }

    /**
     * The class's listeners as a copy taken under the lock, or null, so a dispatch can iterate
     * while listeners are added or removed.
     */
    private synchronized <Model extends BaseModel> Set<ModelListener> copyOfListeners(Class<Model> cls) {
        Set<ModelListener> listeners = getListeners(cls);
        return listeners == null ? null : new HashSet<ModelListener>(listeners);
    }

    private final <Model extends BaseModel> void dispatchUpdated(Class<Model> cls,
                                                                 @SuppressWarnings("unchecked") Model... items) {
        // A listener that adds or removes listeners for the same class during this loop affects
        // only later dispatches, because the loop runs over a copy of the set.
        Set<ModelListener> hListener = copyOfListeners(cls);
        // Null means the class was never registered; size 0 means all its listeners were removed.
        if (hListener != null && hListener.size() > 0) {
            for (ModelListener<Model> h : hListener) {
                h.onUpdated(items);
            }
        }
    }


    private final <Model extends BaseModel> void dispatchDeleted(Class<Model> cls,
                                                                 @SuppressWarnings("unchecked") Model... items) {
        Set<ModelListener> hListener = copyOfListeners(cls);
        if (hListener != null && hListener.size() > 0) {
            for (ModelListener<Model> h : hListener) {
                h.onDeleted(items);
            }
        }
    }

    /**
     * Takes the registry explicitly and passes a raw Class and BaseModel array into the generic
     * dispatch unchecked.
     */
    public static void notifyUpdated(ModelObserverRegistry obj, Class cls, BaseModel[] toSave) {
        obj.dispatchUpdated(cls, toSave);
    }

    public static void notifyDeleted(ModelObserverRegistry obj, Class cls, BaseModel[] toSave) {
        obj.dispatchDeleted(cls, toSave);
    }

    /**
     * onUpdated receives the array given to save and onDeleted the array given to delete, each
     * after the write ran.
     */
    public interface ModelListener<Data extends BaseModel> {

        void onUpdated(Data... items);

        void onDeleted(Data... items);
    }
}
