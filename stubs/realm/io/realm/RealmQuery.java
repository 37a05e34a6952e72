// Stand-in for Realm's io.realm API (io.realm:realm-android-library), in memory, for running on a desktop JVM,
// where Realm's native library cannot load. Only the members the app's code uses are here.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A query over the stored objects of one class. As in Realm, consecutive conditions are ANDed; or() joins
 * the next condition with OR (AND binds tighter), not() negates the next condition or group, and
 * beginGroup()/endGroup() bracket conditions. Field names are the model's field names; an unknown name is
 * refused when the condition is added.
 */
public class RealmQuery<E extends RealmModel> {
    private static final Object OR = new Object();
    private static final Object NOT = new Object();
    private static final Object BEGIN_GROUP = new Object();
    private static final Object END_GROUP = new Object();

    private final Realm realm;
    private final Class<E> clazz;
    /** Conditions (Predicate) and the markers above, in the order they were added. */
    private final List<Object> tokens = new ArrayList<>();
    private Field sortField;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> sameValue(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    /** True when the field equals one of the values; no values match nothing. */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> list = values == null ? List.of() : Arrays.asList(values);
        return condition(fieldName, v -> list.stream().anyMatch(value -> sameValue(v, value)));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (casing == Case.INSENSITIVE) {
            String lower = value.toLowerCase(Locale.ROOT);
            return condition(fieldName, v -> v instanceof String && ((String) v).toLowerCase(Locale.ROOT).contains(lower));
        }
        return condition(fieldName, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, Objects::isNull);
    }

    public RealmQuery<E> beginGroup() {
        tokens.add(BEGIN_GROUP);
        return this;
    }

    public RealmQuery<E> endGroup() {
        tokens.add(END_GROUP);
        return this;
    }

    public RealmQuery<E> or() {
        tokens.add(OR);
        return this;
    }

    public RealmQuery<E> not() {
        tokens.add(NOT);
        return this;
    }

    /** Ascending order of the field; null values come first. */
    public RealmQuery<E> sort(String fieldName) {
        sortField = RealmStore.field(clazz, fieldName);
        return this;
    }

    public long count() {
        return matches().size();
    }

    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.store, matches());
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        Field field = RealmStore.field(clazz, fieldName);
        tokens.add((Predicate<Object>) row -> test.test(RealmStore.get(field, row)));
        return this;
    }

    /** Integer conditions also match the other integral field types (long, short, byte). */
    private static boolean sameValue(Object fieldValue, Integer value) {
        if (fieldValue instanceof Number && value != null && !(fieldValue instanceof Double || fieldValue instanceof Float)) {
            return ((Number) fieldValue).longValue() == value.longValue();
        }
        return Objects.equals(fieldValue, value);
    }

    @SuppressWarnings("unchecked")
    private List<E> matches() {
        List<E> result = new ArrayList<>();
        for (Object row : realm.store.rows(clazz)) {
            if (tokens.isEmpty() || new Evaluation(row).evaluate()) {
                result.add((E) row);
            }
        }
        if (sortField != null) {
            result.sort(Comparator.comparing(row -> (Comparable<Object>) RealmStore.get(sortField, row),
                    Comparator.nullsFirst(Comparator.naturalOrder())));
        }
        return result;
    }

    /** Evaluates the tokens for one object: or := and (OR and)*; and := unary+; unary := NOT unary | group | condition. */
    private final class Evaluation {
        private final Object row;
        private int position;

        Evaluation(Object row) {
            this.row = row;
        }

        boolean evaluate() {
            boolean result = or();
            if (position != tokens.size()) {
                throw new UnsupportedOperationException("Malformed query: unexpected endGroup() or or()");
            }
            return result;
        }

        private boolean or() {
            boolean result = and();
            while (position < tokens.size() && tokens.get(position) == OR) {
                position++;
                result |= and();
            }
            return result;
        }

        private boolean and() {
            boolean result = unary();
            while (position < tokens.size() && tokens.get(position) != OR && tokens.get(position) != END_GROUP) {
                result &= unary();
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        private boolean unary() {
            if (position >= tokens.size()) {
                throw new UnsupportedOperationException("Malformed query: a condition is missing");
            }
            Object token = tokens.get(position++);
            if (token == NOT) {
                return !unary();
            }
            if (token == BEGIN_GROUP) {
                boolean result = or();
                if (position >= tokens.size() || tokens.get(position++) != END_GROUP) {
                    throw new UnsupportedOperationException("Missing right-parenthesis");
                }
                return result;
            }
            if (token instanceof Predicate) {
                return ((Predicate<Object>) token).test(row);
            }
            throw new UnsupportedOperationException("Malformed query: a condition is missing");
        }
    }
}
