package org.brivalix.common.server.framework.database.smf;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import org.simpleflatmapper.reflect.DefaultReflectionService;
import org.simpleflatmapper.reflect.ReflectionService;
import org.simpleflatmapper.reflect.asm.AsmFactory;
import org.simpleflatmapper.reflect.meta.ClassMeta;
import org.simpleflatmapper.util.TypeHelper;

/**
 * The reflection service of the framework's record mappers: sfm's default (which already builds
 * protobuf messages through their builders) that also builds the framework's Immutables values.
 * Their generated implementation is hidden ({@code CurioStyle}), so a value is built through the
 * public {@code Builder} its abstract type declares.
 */
public final class CurioReflectionService {

  public static ReflectionService newInstance() {
    return new ValueBuilderReflectionService();
  }

  private static final class ValueBuilderReflectionService extends DefaultReflectionService {

    ValueBuilderReflectionService() {
      super(new AsmFactory(ReflectionService.class.getClassLoader()));
    }

    @Override
    public <T> ClassMeta<T> getClassMeta(Type target) {
      Constructor<?> builder = valueBuilder(TypeHelper.toClass(target));
      return builder != null
          ? getClassMetaExtraInstantiator(target, builder)
          : super.getClassMeta(target);
    }

    @Nullable
    private static Constructor<?> valueBuilder(Class<?> type) {
      if (!type.isInterface() && !Modifier.isAbstract(type.getModifiers())) {
        return null;
      }
      for (Class<?> nested : type.getDeclaredClasses()) {
        if (nested.getSimpleName().equals("Builder") && Modifier.isPublic(nested.getModifiers())) {
          try {
            return nested.getConstructor();
          } catch (NoSuchMethodException e) {
            return null;
          }
        }
      }
      return null;
    }
  }

  private CurioReflectionService() {}
}
