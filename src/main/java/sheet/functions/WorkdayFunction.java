package sheet.functions;

import app.formula.ast.BlankValue;
import com.adventnet.zoho.websheet.model.Cell;
import com.adventnet.zoho.websheet.model.CellValue;
import com.adventnet.zoho.websheet.model.ext.NonScalarObjectIterator;
import com.adventnet.zoho.websheet.model.ext.functions.Categories.DateTimeFunctionI;
import com.adventnet.zoho.websheet.model.ext.functions.PartialScalarFunctionI;
import com.adventnet.zoho.websheet.model.ext.standard.ArrayFormulaEvaluator;
import com.adventnet.zoho.websheet.model.util.DateUtil;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.CallbackEvaluationI;
import com.singularsys.jep.parser.Node;
import app.formula.FormulaException;
import functions.BaseFunction;
import app.sheet.CellReferenceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Stack;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public class WorkdayFunction extends BaseFunction implements CallbackEvaluationI, PartialScalarFunctionI, DateTimeFunctionI {

    private boolean isINTL;
    public static Logger logger = Logger.getLogger( DateTimeBaseFunction.class.getName() );

    public WorkdayFunction( boolean isINTL ) {
        this.isINTL = isINTL;
        expectedArgs = -1;
    }

    /**
     * Returns how many days it takes to pass n workdays, starting at the 1-based weekday wStartDay
     * and moving in the travel direction. False mask entries are workdays, and the walk wraps
     * within the seven indices.
     */
    private static int getWDIndexDiff( ArrayList workDays, int wStartDay, int n, boolean isBackward ) {
        int finalIndex, i;
        if ( n == 0 ) {
            return 0;
        }
        finalIndex = wStartDay - 1;
        for ( i = 0; i < 7 && n > 0; i++ ) {
            if ( (boolean) workDays.get( finalIndex ) == false ) {
                n--;
            }
            finalIndex += ( ( isBackward ) ? -1 : 1 );
            if ( finalIndex < 0 ) {
                finalIndex = 6;
            }
            finalIndex = finalIndex % 7;
        }
        return i;
    }

    //get the number of days until next workday
    private static int getNextWDDays( ArrayList workDays, int wStartDay ) {
        int i, count = 0;
        for ( i = 0; i < 7; i++ ) {
            count++;
            wStartDay = wStartDay % 7;
            if ( (boolean) workDays.get( wStartDay ) == false ) {
                return count;
            }
            wStartDay++;
        }
        return count; //never reached
    }

    /**
     * Moves cal one day at a time in the travel direction until it sits on a workday. The mask is
     * indexed by DAY_OF_WEEK minus one.
     */
    private static void forwardNextValidDate( ArrayList workdays, Calendar cal, boolean isBackward ) {
        int dayIndex = cal.get( Calendar.DAY_OF_WEEK ) - 1;
        while ( (boolean) workdays.get( dayIndex ) == false ) {
            cal.add( Calendar.DATE, ( isBackward ) ? -1 : 1 ); // backward= dec 1, forward = add 1
            dayIndex = cal.get( Calendar.DAY_OF_WEEK ) - 1;
        }
    }

    //get the number of days since the last workday
    private static int getPrevWDDays( ArrayList workDays, int wStartDay ) {
        int i, count = 0;
        wStartDay = ( 5 + wStartDay ) % 7;
        for ( i = 0; i < 7; i++ ) {
            count++;
            if ( (boolean) workDays.get( wStartDay ) == false ) {
                return count;
            }
            wStartDay--;
            if ( wStartDay < 0 ) {
                wStartDay = 6;
            }
        }
        return count; //never reached
    }

    public static Date calculateWorkday( Date sWorkday, int nNewWDays, ArrayList weekendMask, TreeSet set ) throws FormulaException {
        if ( nNewWDays == 0 ) {
            return sWorkday;
        }
        Date sWorkdayTemp = (Date) sWorkday.clone();
        TreeSet flickerClone;
        Calendar resultCal, tempCal;
        boolean isBackward;
        int nWDStartDay, nSpareDaysToAdd, nMaxWDayOffsetIndex, nWeeks, nWorkDaysMinusSpare, dayOffsetDiff, nEffectiveSearchOffsetIndex;
        resultCal = Calendar.getInstance();
        resultCal.setTime( sWorkday );
        isBackward = nNewWDays < 0;
        nWDStartDay = resultCal.get( Calendar.DAY_OF_WEEK );

        flickerClone = (TreeSet) ( isBackward ? set.descendingSet() : set );

        nWDStartDay += isBackward ? -1 : 1;
        if ( nWDStartDay > 7 ) {
            nWDStartDay = 1;
        } else if ( nWDStartDay < 1 ) {
            nWDStartDay = 7;
        }
        nNewWDays = Math.abs( nNewWDays );
        nWorkDaysMinusSpare = NetworkDaysFunction.countOffDays( weekendMask, nWDStartDay, 7 );
        // With no workday in the mask, the division below would fail and forwardNextValidDate
        // would never stop, so this yields #NUM.
        if ( nWorkDaysMinusSpare == 0 ) {
            throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.NUM ) );
        }
        nWeeks = nNewWDays / nWorkDaysMinusSpare;
        nSpareDaysToAdd = nNewWDays % nWorkDaysMinusSpare;
        dayOffsetDiff = getWDIndexDiff( weekendMask, nWDStartDay, nSpareDaysToAdd, isBackward );
        // Only with no spare days can the whole weeks land on a non-workday. The helper counts
        // from the landing weekday back to the nearest workday, and the minus one keeps that
        // workday itself.
        nMaxWDayOffsetIndex = nSpareDaysToAdd == 0 ? ( isBackward ? getNextWDDays( weekendMask, nWDStartDay ) : getPrevWDDays( weekendMask, nWDStartDay ) ) - 1 : 0;
        // Full weeks advance seven calendar days each, and the spare workdays add dayOffsetDiff. A
        // zero remainder instead pulls back off trailing non-workdays. With Monday to Friday as
        // workdays, Monday plus 7 gives one week and 2 spare. Stepping Tuesday and Wednesday makes
        // the offset 9, so the result is the next Wednesday.
        nEffectiveSearchOffsetIndex = nWeeks * 7 - nMaxWDayOffsetIndex + dayOffsetDiff;
        resultCal.add( Calendar.DATE, ( isBackward ) ? -1 * nEffectiveSearchOffsetIndex : nEffectiveSearchOffsetIndex );
        // Holidays are walked in the direction of travel, so each one-day shift can pull later
        // holidays into range, and those are then counted too. Holidays on non-workdays are
        // ignored because the week arithmetic already skipped those days.
        for ( Date s : ( TreeSet<Date> ) flickerClone ) {
            Date sDate;
            tempCal = Calendar.getInstance();
            tempCal.setTime( s );
            int dayOfWeek = tempCal.get( Calendar.DAY_OF_WEEK );
            if ( (boolean) weekendMask.get( dayOfWeek - 1 ) == false ) {
                if ( isBackward && ( ( sDate = s ).after( resultCal.getTime() ) || sDate.equals( resultCal.getTime() ) ) && sDate.before( sWorkdayTemp ) ) {
                    resultCal.add( Calendar.DAY_OF_MONTH, -1 );
                    forwardNextValidDate( weekendMask, resultCal, isBackward );
                } else if ( ( s.before( resultCal.getTime() ) || s.equals( resultCal.getTime() ) ) && s.after( sWorkdayTemp ) ) {
                    resultCal.add( Calendar.DAY_OF_MONTH, 1 );
                    forwardNextValidDate( weekendMask, resultCal, isBackward );
                }
            }
        }
        return resultCal.getTime();
    }

    @Override
    public void run( Stack stack, Locale locale ) {
        logger.info( "WORKDAY : Should not call run." );
    }

    @Override
    public boolean accepts( int pos ) {
        if ( isINTL ) {
            return !( pos == 3 );
        } else {
            return !( pos == 2 );
        }
    }

    @Override
    public Object evaluate( Node pjn, Object data, Evaluator evalVisitor ) throws FormulaException {
        Date date;
        Cell cell = (Cell) data;
        ArrayFormulaEvaluator aFE = (ArrayFormulaEvaluator) evalVisitor;
        int rhsH = pjn.jjtGetNumChildren();
        NonScalarObjectIterator npei;
        logger.log( Level.FINE, "---evaluate-new-WORKDAYS --isINTL : {0}--", new Object[] { isINTL } );

        if ( rhsH < 2 || rhsH > ( isINTL ? 4 : 3 ) ) {
            throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.NAME ) );
        }

        date = DateUtil.serialToDate( 0 );

        // weekend mask
        ArrayList weekendMask = (ArrayList) NetworkDaysFunction.weekendMasks.get( 1 );

        // Holidays
        int index, nWeekStart;
        Object wObj;

        TreeSet set = new TreeSet();
        // Holidays are read only when the last optional argument is present. Values that do not
        // turn into dates are skipped, and the set drops duplicates.
        if ( isINTL ? ( rhsH == 4 ) : ( rhsH == 3 ) ) {
            index = rhsH - 1;
            npei = new NonScalarObjectIterator( aFE.evaluateNode( pjn.jjtGetChild( index ), cell, accepts( index ), false ) );
            while ( npei.hasNext() == true ) {
                wObj = NetworkDaysFunction.unwrapValue(npei.next());
                wObj = NetworkDaysFunction.toDateValue(wObj, data);
                if ( wObj != null ) {
                    set.add( FunctionUtil.toDate( wObj ) );
                }
            }
        }

        int nWDaysFormula;
        if ( isINTL && rhsH > 2 ) {
            Node obj1 = pjn.jjtGetChild( 2 );
            npei = new NonScalarObjectIterator( aFE.evaluateNode( obj1, cell, accepts( 2 ), false ) );
            NetworkDaysFunction.requireSameCount(npei.size(), 1);
            wObj = npei.next();
            if ( !( wObj instanceof BlankValue ) ) {
                wObj = NetworkDaysFunction.unwrapValue(wObj);
                if ( wObj instanceof String ) {
                    weekendMask = NetworkDaysFunction.parseWeekendMask( (String) wObj );
                } else {
                    nWeekStart = FunctionUtil.toNumber( wObj ).intValue();
                    weekendMask = (ArrayList) NetworkDaysFunction.weekendMasks.get( nWeekStart );
                }
                // A null mask from either lookup gives #NUM. A blank weekend argument keeps the
                // default from index 1.
                if ( weekendMask == null ) {
                    throw new FormulaException( CellReferenceUtils.getErrorText( Cell.Error.NUM ) );
                }
            }
        }
        //////////////////////////////////// workdays process ////////////////////
        Node o = pjn.jjtGetChild( 1 );
        npei = new NonScalarObjectIterator( aFE.evaluateNode( o, cell, accepts( 1 ), false ) );
        NetworkDaysFunction.requireSameCount(npei.size(), 1);
        wObj = npei.next();
        wObj = NetworkDaysFunction.unwrapValue(wObj);
        wObj = NetworkDaysFunction.toDateValue(wObj, data);
        // intValue truncates toward zero, so 2.9 days becomes 2 and -2.9 becomes -2. A blank day
        // count gives 0.
        nWDaysFormula = ( wObj != null ) ? FunctionUtil.toNumber( wObj ).intValue() : 0;

        ///////////////////////////////// start date process /////////////////////
        //get start date
        Date date1 = null;
        o = pjn.jjtGetChild( 0 );
        npei = new NonScalarObjectIterator( aFE.evaluateNode( o, cell, accepts( 0 ), false ) );
        NetworkDaysFunction.requireSameCount(npei.size(), 1);
        wObj = npei.next();
        wObj = NetworkDaysFunction.unwrapValue(wObj);
        wObj = NetworkDaysFunction.toDateValue(wObj, data);
        if ( wObj != null ) {
            date1 = FunctionUtil.toDate( FunctionUtil.toNumber( wObj ).intValue() );
        } else {
            date1 = date;
        }

        return CellValue.of( Cell.Type.DATE, calculateWorkday( date1, nWDaysFormula, weekendMask, set ) );
    }
}
