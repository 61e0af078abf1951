/* Stand-in of the portal host (not rebuilt): access to the Spring contexts of the loaded extensions. */
package com.jsbsoft.jtf.core;

import com.ixtevo.usinesite.template.bean.impl.TemplateSiteImpl;
import com.ixtevo.usinesite.template.service.ServiceTemplateSite;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Each extension's context is read from the classpath at {@code /<extensionId>/context.xml}, under
 * the host's own context, which holds the host beans (its ServiceTemplateSite with one template).
 */
public final class ApplicationContextManager {

    public static final String[] EXTENSIONS = { "social" };

    private static GenericApplicationContext hostContext;

    private static final Map<String, ClassPathXmlApplicationContext> CONTEXTS = new LinkedHashMap<>();

    private ApplicationContextManager() {
    }

    /** Loads the host context and every extension's context, once. */
    public static synchronized void load() {
        if (hostContext == null) {
            hostContext = new GenericApplicationContext();
            hostContext.registerBean("serviceTemplateSite", ServiceTemplateSite.class, () -> new ServiceTemplateSite(new TemplateSiteImpl("defaut")));
            hostContext.refresh();
            for (String id : EXTENSIONS) {
                CONTEXTS.put(id, new ClassPathXmlApplicationContext(new String[] { "/" + id + "/context.xml" }, hostContext));
            }
        }
    }

    private static ClassPathXmlApplicationContext context(String extensionId) {
        load();
        return CONTEXTS.get(extensionId);
    }

    public static <T> T getBean(String extensionId, String beanId, Class<T> type) {
        return context(extensionId).getBean(beanId, type);
    }

    public static boolean containsBean(String extensionId, String beanId) {
        return context(extensionId).containsBean(beanId);
    }

    /** Beans of a type in the host's context and in every extension's context. */
    public static <T> Map<String, T> getAllBeansOfType(Class<T> type) {
        load();
        Map<String, T> beans = new LinkedHashMap<>(hostContext.getBeansOfType(type));
        for (ClassPathXmlApplicationContext context : CONTEXTS.values()) {
            beans.putAll(BeanFactoryUtils.beansOfTypeIncludingAncestors(context, type));
        }
        return beans;
    }
}
