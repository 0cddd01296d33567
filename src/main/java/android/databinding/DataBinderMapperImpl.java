/*
 * Routes data binding lookups through a chain of mappers. The constructor registers the app
 * module's mapper, and addMapper walks that mapper's dependencies depth first, keeping each mapper
 * class once. Each lookup then asks the mappers in registration order and returns the first answer
 * that is not null, or not 0 for layout ids. When no mapper knows the key, the miss value itself
 * is returned.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's merged mapper: the app module's mapper and, through collectDependencies, every mapper
 * it depends on (each class once), asked in that order until one knows the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();
    /**
     * Keeps a class from being registered twice, and also ends the recursion when two mappers list
     * each other as dependencies.
     */
    private final Set<Class<?>> mapperClasses = new HashSet<Class<?>>();

    public DataBinderMapperImpl() {
        addMapper(new com.gardaren.freeup.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        // Set.add returns false for a class already seen, so a repeat is dropped together with its
        // whole dependency subtree.
        if (mapperClasses.add(mapper.getClass())) {
            mappers.add(mapper);
            // Each dependency is added right after the mapper that names it, before that mapper's
            // later dependencies, and that is the order lookups use.
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            // 0 means unknown here, so a layout id of 0 from one mapper moves the search on to the
            // next mapper.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
