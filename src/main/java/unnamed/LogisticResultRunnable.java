/*
 * Applies a logistics response on the UI thread. On success it walks the entries, newest first,
 * and gives an entry a date label only where the day changes. The logistic view's stored year,
 * month and day serve as the running state for that check. It then passes the list to the adapter,
 * resets the stored date to today, and shows the days and hours since the newest entry. On failure
 * it posts LogisticErrorRunnable.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultRunnable implements Runnable {

    final LogisticLoadRunnable loadRunnable;
    final LogisticResponse response;

    LogisticResultRunnable(LogisticLoadRunnable loadRunnable, LogisticResponse response) {
        super();
        this.loadRunnable = loadRunnable;
        this.response = response;
    }

    public final void run() {
        if (this.response.status.success) {
            int i;
            // only the first entry of each day keeps a date label
            for (i = 0; i < this.response.data.entries.size(); ++i) {
                try {
                    LogisticEntry entry = (LogisticEntry) this.response.data.entries.get(i);
                    Date date = WeShopLogisticView.getDateFormat(this.loadRunnable.clickListener.logisticView)
                            .parse(entry.time);
                    // The view's stored year, month and day of month hold the date of the last
                    // labelled entry, and entry 0 always sets them.
                    if ((i != 0)
                            && (WeShopLogisticView.getYear(this.loadRunnable.clickListener.logisticView) == date.getYear())
                            && (WeShopLogisticView.getMonth(this.loadRunnable.clickListener.logisticView) == date.getMonth())
                            && (WeShopLogisticView.getDay(this.loadRunnable.clickListener.logisticView) == date.getDate())) {
                        // Same day as the last labelled entry, so the label is cleared and
                        // LogisticAdapter hides the date. For entries on day A, day A and day B,
                        // the labels come out as label, empty, label.
                        entry.dateLabel = "";
                    } else {
                        // A new day starts a group, and its date becomes the running state for the
                        // entries that follow. Both sides of the comparison use the same Date
                        // getters, so the 1900-based year and zero-based month still match.
                        WeShopLogisticView.setYear(this.loadRunnable.clickListener.logisticView, date.getYear());
                        WeShopLogisticView.setMonth(this.loadRunnable.clickListener.logisticView, date.getMonth());
                        WeShopLogisticView.setDay(this.loadRunnable.clickListener.logisticView, date.getDate());
                        // The label is the text between the first "-" and the first space, so
                        // "yyyy-MM-dd HH:mm:ss" gives "MM-dd".
                        entry.dateLabel = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
                        // A labelled entry of today or yesterday is labelled so instead.
                        Date now = new Date();
                        if ((date.getYear() == now.getYear()) && (date.getMonth() == now.getMonth())
                                && (date.getDate() == now.getDate())) {
                            entry.dateLabel = WeShopLogisticView.getActivity(
                                    this.loadRunnable.clickListener.logisticView).getString(R.string.today);
                        }
                        // Copies the entry date into a CalendarDate and advances it with
                        // addDays(1). If the result matches today's year, month and date, the
                        // label becomes the yesterday string.
                        CalendarDate nextDay = new CalendarDate(date);
                        nextDay.addDays(1);
                        if ((nextDay.getYear() == now.getYear()) && (nextDay.getMonth() == now.getMonth())
                                && (nextDay.getDay() == now.getDate())) {
                            entry.dateLabel = WeShopLogisticView.getActivity(
                                    this.loadRunnable.clickListener.logisticView).getString(R.string.yesterday);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            WeShopLogisticView.getAdapter(this.loadRunnable.clickListener.logisticView).setItems(
                    this.response.data.entries);
            WeShopLogisticView.getAdapter(this.loadRunnable.clickListener.logisticView)
                    .notifyDataSetChanged();
            try {
                // With no entries, the elapsed-time text is left as it was and the stored date is
                // not reset.
                if (this.response.data.entries.size() > 0) {
                    Date now = new Date();
                    WeShopLogisticView.setYear(this.loadRunnable.clickListener.logisticView,
                            now.getYear());
                    WeShopLogisticView.setMonth(this.loadRunnable.clickListener.logisticView,
                            now.getMonth());
                    WeShopLogisticView.setDay(this.loadRunnable.clickListener.logisticView, now.getDate());
                    // Elapsed time is measured from the newest entry, the first in the list.
                    Date lastDate = WeShopLogisticView.getDateFormat(this.loadRunnable.clickListener.logisticView)
                            .parse(((LogisticEntry) this.response.data.entries.get(0)).time);
                    // days (#) and remaining hours (*) since the last entry
                    long days = (now.getTime() - lastDate.getTime()) / 1000 / 24 / 60 / 60;
                    // Integer division truncates: 26 hours 40 minutes elapsed gives days = 1 and
                    // hours = 26 - 24 = 2.
                    long hours = (now.getTime() - lastDate.getTime()) / 1000 / 60 / 60 - days * 24;
                    WeShopLogisticView.getElapsedTimeView(this.loadRunnable.clickListener.logisticView).setText(
                            WeShopLogisticView.getActivity(this.loadRunnable.clickListener.logisticView).getString(
                                    R.string.logistic_elapsed).replace("#", String.valueOf(days)).replace("*",
                                    String.valueOf(hours)));
                }
            } catch (ParseException e) {
                // If the newest time does not parse, the stored date is already today but the
                // elapsed text is not updated.
                e.printStackTrace();
            }
        } else {
            // The failure is posted to the handler again, so LogisticErrorRunnable runs after this
            // run returns.
            WeShopLogisticView.getHandler(this.loadRunnable.clickListener.logisticView).post(
                    new LogisticErrorRunnable(this));
        }
    }
}
